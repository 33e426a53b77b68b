/*
 * Looks up the latest ApkVersion for a given program code, wrapped in an ObjectResponse.
 */
package com.ellerix.basics.api.apk;

import com.ellerix.basics.domain.entity.ApkVersion;
import com.ellerix.common.domain.response.ObjectResponse;

public interface ApkVersionService {

    ObjectResponse<ApkVersion> getLastVersion(final Integer program);
}
