/*
 * Checks that the newest apk version is chosen by create_time. Through the service this works per
 * program, and a program with no rows answers 404. Through the DAO it works over all rows or over
 * one version string. The class is transactional, so the seeded rows roll back after the test.
 */
package com.ellerix.basics.service.apk;

import com.ellerix.basics.api.apk.ApkVersionService;
import com.ellerix.basics.dao.apk.ApkVersionDao;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The newest version by creation time: of one program (service), of all, of one version string (dao).
 */
@SpringBootTest
@Transactional
class ApkVersionServiceImplTest {

    @Autowired
    private ApkVersionService apkVersionService;
    @Autowired
    private ApkVersionDao apkVersionDao;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    @Test
    void lastVersionIsTheNewestCreated() {
        jdbcTemplate.update("DELETE FROM ice_apk_version WHERE id BETWEEN 90000 AND 90999 OR program IN (90, 91)");
        // Create times far in the future make these rows newer than any others the table may hold.
        jdbcTemplate.update("INSERT INTO ice_apk_version (id, program, apk_version, create_time) VALUES "
                + "(90000, 90, 'T9-1.1', '2099-01-01'), (90001, 90, 'T9-1.0', '2098-01-01'), "
                + "(90002, 91, 'T9-2.0', '2099-06-01'), (90003, 91, 'T9-1.0', '2099-02-01')");
        assertEquals("T9-1.1", apkVersionService.getLastVersion(90).getData().getApkVersion());
        assertEquals("404", apkVersionService.getLastVersion(92).getCode());
        // 90002 has the latest create_time of all four rows.
        assertEquals(90002L, apkVersionDao.getLastVersion().getId());
        // Both 90001 and 90003 hold T9-1.0, and 90003 was created later.
        assertEquals(90003L, apkVersionDao.getLastVersion("T9-1.0").getId());
    }
}
