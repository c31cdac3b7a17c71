/*
 * One test takes a saved login through the DB manager in order. It adds the login, looks it up
 * (account and password must both match), updates the password while keeping one row, then deletes
 * by account until the table is empty. Robolectric supplies the application context for the
 * database.
 */
package com.solbevex.electric.db;

import com.solbevex.electric.login.entity.Cfs119Class;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CFS_loginDBManagerTest {

    @Test
    public void savesFindsUpdatesAndDeletesALoggedInUser() {
        CFS_loginDBManager db = new CFS_loginDBManager(RuntimeEnvironment.getApplication());
        Cfs119Class user = new Cfs119Class();
        user.setUi_userAccount("zhang");
        user.setUi_userPwd("pw1");
        user.setCi_companyTypeName("九小场所");
        user.setComm_ip("127.0.0.1:8080");
        db.add(user);

        Cfs119Class found = db.queryByuserAccount("zhang", "pw1");
        assertEquals("九小场所", found.getCi_companyTypeName());
        assertEquals("127.0.0.1:8080", found.getComm_ip());
        // A wrong password must give null, not the stored record.
        assertNull(db.queryByuserAccount("zhang", "wrong"));

        user.setUi_userPwd("pw2");
        db.update(user);
        // The update is expected to replace the row for that account, not add a second one.
        assertEquals(1, db.query().size());
        assertEquals("pw2", db.query("zhang").get(0).getUi_userPwd());

        db.deleteOldPerson("zhang");
        assertEquals(0, db.query().size());
    }
}
