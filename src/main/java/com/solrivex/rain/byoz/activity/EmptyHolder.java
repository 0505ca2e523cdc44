/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.solrivex.rain.byoz.activity;

class EmptyHolder {
}
