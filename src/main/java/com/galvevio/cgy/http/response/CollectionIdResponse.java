/*
 * Reads a single collection id, null when the payload omits it.
 */
package com.galvevio.cgy.http.response;

public class CollectionIdResponse {
    private Long collectionId;

    public Long getCollectionId() {
        return collectionId;
    }
}
