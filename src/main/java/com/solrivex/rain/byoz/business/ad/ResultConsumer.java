package com.solrivex.rain.byoz.business.ad;

/**
 * A stage that works on the request context after the request is sent; the counterpart of
 * ByteProcessor.
 */
public interface ResultConsumer<T> {
    /**
     * Consumers run in the reverse order of the processors they undo.
     */
    void accept(T t);
}
