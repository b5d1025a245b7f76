package com.belmevio.the.digital.india.crm.bespoke.mains.ui.home.innerscreens.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevio.the.digital.india.crm.bespoke.AppCase;
import com.belmevio.the.digital.india.crm.bespoke.R;
import com.belmevio.the.digital.india.crm.bespoke.mains.HomeActivity;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

public class HmCustomersActivityTest extends AppCase {

    private static Map<String, Object> customer(String name, String company, String date) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("VENDOR_ID", "1");
        c.put("NAME", name);
        c.put("COMPANY", company);
        c.put("PHONE", "98450" + name.hashCode() % 100000);
        c.put("EMAIL", name.replace(" ", "").toLowerCase() + "@mail.example");
        c.put("ACTIVE", "1");
        c.put("DATE_ADDED", date);
        return server.store.insert("mst_customers", c);
    }

    /** Signs in, opens Customers from Home and waits for the first page. */
    private static HmCustomersActivity open() {
        HomeActivity h = signIn();
        click(h, R.id.entry_customers);
        HmCustomersActivity a = next(h, HmCustomersActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler_customer);
        waitFor(() -> list.getAdapter() != null);
        return a;
    }

    private static RecyclerView laidOut(HmCustomersActivity a) {
        RecyclerView list = a.findViewById(R.id.recycler_customer);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View row(HmCustomersActivity a, int position) {
        return laidOut(a).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsCustomerRows() {
        Map<String, Object> src = new LinkedHashMap<>();
        src.put("VENDOR_ID", "1");
        src.put("TITLE", "Walk-in");
        src.put("ACTIVE", "1");
        String srcId = (String) server.store.insert("mst_customer_source", src).get("ID");
        customer("Old Inactive", "Beta Ltd", "2024-01-02").put("ACTIVE", "0");
        Map<String, Object> c = customer("Asha Rao", "Acme Corp", "2024-02-03");
        c.put("STAFF_ID", "2");
        c.put("SOURCE", srcId);
        HmCustomersActivity a = open();
        assertEquals(2, HmCustomersActivity.model_customer.size());
        View first = row(a, 0);
        assertEquals("Asha Rao", text(first, R.id.txt_name));
        assertEquals("Company: Acme Corp", text(first, R.id.txt_company));
        assertEquals("#" + c.get("ID"), text(first, R.id.tv_order));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_active).getVisibility());
        assertEquals("Sam Staff", ((Spinner) first.findViewById(R.id.spinner_staff)).getSelectedItem());
        assertEquals("Walk-in", ((Spinner) first.findViewById(R.id.spinner_source)).getSelectedItem());
        assertEquals(View.VISIBLE, row(a, 1).findViewById(R.id.tv_inactive).getVisibility());
    }
}
