/*
 * Declares an empty class in the model package, with no fields or methods.
 */
package com.app.scaryterrorvideocall.model;

public class mierda {
}
