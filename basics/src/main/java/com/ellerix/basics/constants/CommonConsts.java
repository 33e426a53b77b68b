/*
 * Boxed Integer flags whose aliases all take their value from TRUE or FALSE.
 */
package com.ellerix.basics.constants;

/**
 * 0 false，1 true，通用的一些公共常量
 */
public interface CommonConsts {
    Integer TRUE = 1;
    Integer FALSE = 0;

    /**
     * Editing TRUE or FALSE changes every alias below at once.
     */
    Integer ENABLED = TRUE;
    Integer DISABLED = FALSE;
    Integer YES = TRUE;
    Integer NO = FALSE;
    Integer ON = TRUE;
    Integer OFF = FALSE;

}
