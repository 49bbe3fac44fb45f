package com.syvetor.vipgift;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackagedResourcesTest {
    @Test
    public void appResourcesComeFromTheBuiltPackage() {
        assertEquals("com.syvetor.vipgift", RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name),
                RuntimeEnvironment.getApplication().getString(com.syvetor.step.R.string.app_name));
    }
}
