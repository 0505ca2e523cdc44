package com.solrivex.rain.byoz.db.dao;

/**
 * Cached hot-app ad. Read and written by EntityDao through its fields.
 */
public class HotAppAdInfo extends AdRow {
}
