/*
 * Carries a park code, a list of visit record ids and an on-site flag for a batch delete request.
 * The flag starts at 0, and equals, hashCode and toString all compare or print all three fields,
 * with null treated as an ordinary value.
 */
package com.ellerix.basics.domain.request;

import java.io.Serializable;
import java.util.List;

public class ParkVisitBatchDeleteParam implements Serializable {

    private String parkCode;
    /**
     * The flag starts at 0 and keeps that value unless setIsOnsiteCar is called; it can also be
     * set to null, which equals and hashCode then treat as a distinct value.
     */
    private Integer isOnsiteCar = 0;
    private List<Long> visitIds;

    public String getParkCode() {
        return parkCode;
    }

    public Integer getIsOnsiteCar() {
        return isOnsiteCar;
    }

    public List<Long> getVisitIds() {
        return visitIds;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public void setIsOnsiteCar(Integer isOnsiteCar) {
        this.isOnsiteCar = isOnsiteCar;
    }

    public void setVisitIds(List<Long> visitIds) {
        this.visitIds = visitIds;
    }

    /**
     * The flag is compared first, then the park code, then the id list. Each must match exactly,
     * null only against null, and the list must have the same elements in the same order. canEqual
     * lets a subclass refuse equality symmetrically.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ParkVisitBatchDeleteParam)) {
            return false;
        }
        ParkVisitBatchDeleteParam other = (ParkVisitBatchDeleteParam) o;
        if (!other.canEqual(this)) {
            return false;
        }
        Object thisIsOnsiteCar = getIsOnsiteCar();
        Object otherIsOnsiteCar = other.getIsOnsiteCar();
        if (thisIsOnsiteCar == null ? otherIsOnsiteCar != null : !thisIsOnsiteCar.equals(otherIsOnsiteCar)) {
            return false;
        }
        Object thisParkCode = getParkCode();
        Object otherParkCode = other.getParkCode();
        if (thisParkCode == null ? otherParkCode != null : !thisParkCode.equals(otherParkCode)) {
            return false;
        }
        Object thisVisitIds = getVisitIds();
        Object otherVisitIds = other.getVisitIds();
        if (thisVisitIds == null ? otherVisitIds != null : !thisVisitIds.equals(otherVisitIds)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ParkVisitBatchDeleteParam;
    }

    /**
     * Folds the flag, the park code and the ids in that order with multiplier 59, using 43 for
     * null. A fresh object has flag 0 (hash 0) and both other fields null, giving
     * ((1*59+0)*59+43)*59+43 = 207959.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        Object isOnsiteCar = getIsOnsiteCar();
        result = result * PRIME + (isOnsiteCar == null ? 43 : isOnsiteCar.hashCode());
        Object parkCode = getParkCode();
        result = result * PRIME + (parkCode == null ? 43 : parkCode.hashCode());
        Object visitIds = getVisitIds();
        result = result * PRIME + (visitIds == null ? 43 : visitIds.hashCode());
        return result;
    }

    public String toString() {
        return "ParkVisitBatchDeleteParam(parkCode=" + getParkCode() + ", isOnsiteCar=" + getIsOnsiteCar() + ", visitIds=" + getVisitIds() + ")";
    }
}
