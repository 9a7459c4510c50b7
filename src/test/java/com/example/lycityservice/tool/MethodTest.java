package com.example.lycityservice.tool;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MethodTest {

    /** Method's rules for the jobs: server time formatting, typed preferences, parameters to strings. */
    @Test
    public void rules() {
        assertEquals("2024-05-20", Method.getStrDate("2024-05-20 09:30:00"));
        assertEquals("2024-05-20 09:30", Method.getStrDateTime("2024-05-20 09:30:00"));
        assertEquals("", Method.getStrDate(""));
        assertEquals("", Method.getStrDateTime(null));
        assertEquals("昨天", Method.getStrDateTime("昨天"));

        Context context = RuntimeEnvironment.getApplication();
        assertEquals(false, Method.get(context, "userFlag", false));
        Method.put(context, "userFlag", true);
        Method.put(context, "user", "张三");
        assertEquals(true, Method.get(context, "userFlag", false));
        assertEquals("张三", Method.get(context, "user", ""));

        Map<String, Object> params = new HashMap<>();
        params.put("page", 2);
        params.put("name", null);
        Map<String, String> expected = new HashMap<>();
        expected.put("page", "2");
        expected.put("name", "");
        assertEquals(expected, Method.turnHashMapByErgodic(params));
    }
}
