/*
 * Binds a fresh ServiceClient before each test and unbinds it after. Each test calls
 * setUserDefineKey and getUserDefineKey by name and compares the values they return.
 */
package jp.co.galmemex.biz.util.poweruptool.densoBHTM80poweruptool;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * User-defined keys, through a bound MainService and the terminal's key remap library.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDefineKeyFunctionsTest {

    private ServiceClient client;

    @Before
    public void bind() {
        client = new ServiceClient();
    }

    @After
    public void unbind() {
        client.unbind();
    }

    @Test
    public void aHardKeyRemappedToAKeyCodeOrTriggerReadsBack() throws Exception {
        assertEquals(true, client.call("setUserDefineKey", 701, 29));
        assertEquals(29, client.call("getUserDefineKey", 701));
        assertEquals(true, client.call("setUserDefineKey", 701, 501));
        assertEquals(501, client.call("getUserDefineKey", 701));
    }

    @Test
    public void unknownKeysAreRefused() throws Exception {
        assertEquals(false, client.call("setUserDefineKey", 5, 29));
        // A refused key reads back as -1.
        assertEquals(-1, client.call("getUserDefineKey", 5));
        assertEquals(false, client.call("setUserDefineKey", 702, 63));
    }
}
