/*
 * Callback receiving a row's adapter position and the clicked view.
 */
package com.app.scaryterrorvideocall.helper;

import android.view.View;

public interface ItemClickInterface {
    void passData(int position, View view);
}
