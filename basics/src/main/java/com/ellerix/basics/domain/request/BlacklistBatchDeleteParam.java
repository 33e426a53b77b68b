/*
 * Carries a park code together with a list of blacklist record ids for a batch delete request.
 * Equality, hashing and text form are all based on both fields, with null handled as an ordinary
 * value.
 */
package com.ellerix.basics.domain.request;

import java.io.Serializable;
import java.util.List;

public class BlacklistBatchDeleteParam implements Serializable {

    private String parkCode;
    private List<Long> blacklistIds;

    public String getParkCode() {
        return parkCode;
    }

    public List<Long> getBlacklistIds() {
        return blacklistIds;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public void setBlacklistIds(List<Long> blacklistIds) {
        this.blacklistIds = blacklistIds;
    }

    /**
     * Two objects are equal when the other also accepts this type through canEqual and both fields
     * match. Null matches only null, and the id lists must hold the same elements in the same
     * order, so [1, 2] does not equal [2, 1].
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BlacklistBatchDeleteParam)) {
            return false;
        }
        BlacklistBatchDeleteParam other = (BlacklistBatchDeleteParam) o;
        if (!other.canEqual(this)) {
            return false;
        }
        Object thisParkCode = getParkCode();
        Object otherParkCode = other.getParkCode();
        if (thisParkCode == null ? otherParkCode != null : !thisParkCode.equals(otherParkCode)) {
            return false;
        }
        Object thisBlacklistIds = getBlacklistIds();
        Object otherBlacklistIds = other.getBlacklistIds();
        if (thisBlacklistIds == null ? otherBlacklistIds != null : !thisBlacklistIds.equals(otherBlacklistIds)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof BlacklistBatchDeleteParam;
    }

    /**
     * Combines the two fields in order with multiplier 59, using 43 for a null field. With both
     * fields null the result is (1*59+43)*59+43 = 6061, and objects that are equal always produce
     * the same value.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object parkCode = getParkCode();
        result = result * PRIME + (parkCode == null ? 43 : parkCode.hashCode());
        Object blacklistIds = getBlacklistIds();
        result = result * PRIME + (blacklistIds == null ? 43 : blacklistIds.hashCode());
        return result;
    }

    public String toString() {
        return "BlacklistBatchDeleteParam(parkCode=" + getParkCode() + ", blacklistIds=" + getBlacklistIds() + ")";
    }
}
