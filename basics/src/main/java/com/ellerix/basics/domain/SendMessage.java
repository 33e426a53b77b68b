/*
 * Carries a message type plus a list of Describe entries, each holding a failure code, serial
 * numbers, versions and a fixed display text; Lombok generates the builders, accessors and both
 * constructors.
 */
package com.ellerix.basics.domain;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class SendMessage implements Serializable {

    private String type;

    private List<Describe> describes = new ArrayList<>();

    @Builder
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Describe implements Serializable {

        private String failType;

        private List<String> serialNumbers;

        private List<String> versions;

        private String fixedDisplay;
    }
}
