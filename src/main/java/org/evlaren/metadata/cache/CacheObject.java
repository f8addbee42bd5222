/*
 * Pairs one cached MValueObject with an allReference flag. PreReadingManager stores these as map
 * values: save takes the flag from its caller, and saveAll always sets it to false.
 */
package org.evlaren.metadata.cache;

import org.evlaren.metadata.core.MValueObject;

public class CacheObject {
    private boolean  allReference;

    private MValueObject mValueObject;

    public boolean isAllReference() {
        return allReference;
    }

    public void setAllReference(boolean allReference) {
        this.allReference = allReference;
    }

    public MValueObject getMValueObject() {
        return mValueObject;
    }

    public void setMValueObject(MValueObject mValueObject) {
        this.mValueObject = mValueObject;
    }
}
