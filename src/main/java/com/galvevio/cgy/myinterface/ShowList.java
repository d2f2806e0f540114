/*
 * Generic callback that hands a typed list to its implementer.
 */
package com.galvevio.cgy.myinterface;

import java.util.List;

public interface ShowList<T> {

    public void isShowList(List<T> list);
}
