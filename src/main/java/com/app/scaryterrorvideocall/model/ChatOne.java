/*
 * Holds one chat message: its text and two public boolean flags, all set at construction.
 */
package com.app.scaryterrorvideocall.model;

public class ChatOne {

    public String text ;
    public boolean secondFlag ;
    public boolean firstFlag ;

    public ChatOne(String text, boolean secondFlag, boolean firstFlag) {
        this.text = text;
        this.secondFlag = secondFlag;
        this.firstFlag = firstFlag;
    }
}
