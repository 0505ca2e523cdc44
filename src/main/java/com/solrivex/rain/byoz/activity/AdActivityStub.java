package com.solrivex.rain.byoz.activity;

public class AdActivityStub {
}
