/*
 * Robolectric builds the manifest's Application and runs its onCreate before the test. The static
 * instance must be that same object, so this checks identity, not equality.
 */
package com.elnora.ydh.agents.app;

import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void hostCreatesTheManifestsApplication() {
        Object app = RuntimeEnvironment.getApplication();
        assertSame(app, AppApplication.getInstance());
    }
}
