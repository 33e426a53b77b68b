/*
 * A node of the organization and park tree. Its natural order sorts first by parent id and then by
 * string id, so sorting a list groups siblings under the same parent.
 */
package com.ellerix.cloudcenter.domain.response;

import java.io.Serializable;
import java.util.Comparator;

import lombok.Data;

/**
 * 组织机构/车场树节点; ordered by parent id, then id.
 */
@Data
public class OrganizationTreeDto implements Serializable, Comparable<OrganizationTreeDto> {

    private static final long serialVersionUID = 1L;

    /**
     * nullsFirst puts nodes with a null pId or id ahead of the others instead of throwing. Ids
     * compare as strings, so "10" sorts before "9".
     */
    private static final Comparator<OrganizationTreeDto> ORDER = Comparator
            .comparing(OrganizationTreeDto::getPId, Comparator.nullsFirst(Comparator.<Integer>naturalOrder()))
            .thenComparing(OrganizationTreeDto::getId, Comparator.nullsFirst(Comparator.<String>naturalOrder()));

    private String id;

    /**
     * 上级组织机构ID
     */
    private Integer pId;

    private String name;

    @Override
    public int compareTo(OrganizationTreeDto o) {
        // Lombok's equals compares every field, name included, so two nodes with the same pId and
        // id compare as 0 here yet are not equal when their names differ.
        return ORDER.compare(this, o);
    }
}
