/*
 * Generic one-value callback; CompleteInfoDialog passes one taking a Date to receive the picked
 * date.
 */
package com.galvevio.cgy.myinterface;

public interface SetText<T> {

    public void setText(T text);

}
