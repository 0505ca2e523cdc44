/*
 * Package-private class with no declared members.
 */
package com.solrivex.rain.byoz.activity;

class EmptyStub {
}
