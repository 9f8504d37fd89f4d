/*
 * ObjectBox entity storing one address string under a long id; IPPOOL_ describes it and
 * IPPOOLCursor writes it.
 */
package com.ixnevo.shipin.model;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class IPPOOL {

    @Id
    public long IPPOOL_id;

    public String IPPOOL_address;

    public IPPOOL() {
    }

    public IPPOOL(long IPPOOL_id, String IPPOOL_address) {
        this.IPPOOL_id = IPPOOL_id;
        this.IPPOOL_address = IPPOOL_address;
    }

    /**
     * Leaves the id at 0, so a put assigns a new id.
     */
    public IPPOOL(String IPPOOL_address) {
        this.IPPOOL_address = IPPOOL_address;
    }
}
