/*
 * Callback a list owner implements to drop the entry at a given position.
 */
package com.galvevio.cgy.myinterface;

public interface RemoveList {
    public void removeList(int position);
}
