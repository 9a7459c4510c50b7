/*
 * Opens the address search screen with cityName 辽源市 and types keywords into its edit box, reading
 * tip rows through the list's adapter. It checks the rows for one keyword, that a blank keyword
 * empties the list, that after two quick keywords only the last keyword's rows stay, and that a
 * pick finishes the screen with result code 100 and a SearchAddressModel extra holding name and
 * coordinates.
 */
package com.example.lycityservice.business;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lycityservice.Host;
import com.example.lycityservice.R;
import com.example.lycityservice.business.activity.SearchAddressActivity;
import com.example.lycityservice.business.model.SearchAddressModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchAddressTest {

    /** Address search: tips of the city for the keyword, an empty keyword clears them, a later answer replaces an earlier one, a pick goes back with code 100. */
    @Test
    public void searchAndPick() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAddressActivity.class).putExtra("cityName", "辽源市");
        SearchAddressActivity search = Robolectric.buildActivity(SearchAddressActivity.class, intent).setup().get();
        EditText keyword = search.findViewById(R.id.seachEditText);
        ListView list = search.findViewById(R.id.listView);
        keyword.setText("人民政府");
        Host.waitUntil(() -> list.getCount() > 0);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are built from the adapter without a recycled view, so their text can be read
            // even for rows not laid out on screen.
            View row = list.getAdapter().getView(i, null, list);
            names.append(((TextView) row.findViewById(R.id.nameFont)).getText()).append('|')
                    .append(((TextView) row.findViewById(R.id.addressFont)).getText()).append('\n');
        }
        // Each row adds its name, a bar and its address, followed by a newline, so the order of
        // the three tips is checked too.
        assertEquals("辽源市人民政府|人民大街3166号\n东辽县人民政府|白泉镇东辽大街\n东丰县人民政府|东丰镇东丰大街\n", names.toString());

        // A keyword of a single space counts as empty: the list is empty after one idle, with no
        // backend wait.
        keyword.setText(" ");
        ShadowLooper.idleMainLooper();
        assertEquals(0, list.getCount());

        // Two keywords in quick succession; the extra idle after the wait lets any later answer
        // land, and the count must still be 2, the count for 医院.
        keyword.setText("医");
        keyword.setText("医院");
        Host.waitUntil(() -> list.getCount() > 0);
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getCount());

        keyword.setText("龙首山");
        Host.waitUntil(() -> list.getCount() > 0);
        // Clicking the first tip of 龙首山 returns it to the caller at once and finishes the screen.
        shadowOf(list).performItemClick(0);
        assertTrue(search.isFinishing());
        assertEquals(100, shadowOf(search).getResultCode());
        SearchAddressModel model = (SearchAddressModel) shadowOf(search).getResultIntent().getSerializableExtra("SearchAddressModel");
        assertEquals("龙首山风景区", model.getName());
        assertEquals(42.896900, model.getLatitude(), 1e-6);
        assertEquals(125.156180, model.getLongitude(), 1e-6);
    }
}
