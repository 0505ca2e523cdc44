package com.solrivex.rain.byoz.db.dao;

/**
 * Cached push ad. Read and written by EntityDao through its fields.
 */
public class PushAd extends AdRow {
}
