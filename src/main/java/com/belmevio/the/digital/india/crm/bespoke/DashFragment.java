/*
 * Inflates fragment_dash and, once its view exists, finds eight TickerView widgets and sets each
 * to a fixed number string. onViewCreated runs inits before setup_counter because setup_counter
 * uses the fields that inits assigns.
 */
package com.belmevio.the.digital.india.crm.bespoke;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.robinhood.ticker.TickerView;

public class DashFragment extends Fragment {

    TickerView tickerView1, tickerView2, tickerView3, tickerView4, tickerView5, tickerView6, tickerView7, tickerView8;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_dash, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // inits reads getView(), which returns the view made in onCreateView only from this
        // callback onward; before that it would be null.
        inits();
        setup_counter();
        super.onViewCreated(view, savedInstanceState);
    }

    private void inits() {
        //defining views
        tickerView1 = getView().findViewById(R.id.tickerView1);
        tickerView2 = getView().findViewById(R.id.tickerView2);
        tickerView3 = getView().findViewById(R.id.tickerView3);
        tickerView4 = getView().findViewById(R.id.tickerView4);
        tickerView5 = getView().findViewById(R.id.tickerView5);
        tickerView6 = getView().findViewById(R.id.tickerView6);
        tickerView7 = getView().findViewById(R.id.tickerView7);
        tickerView8 = getView().findViewById(R.id.tickerView8);

    }

    private void setup_counter() {
        // Values are literal strings and are not read from any data source.
        tickerView1.setText("837");
        tickerView2.setText("349");
        tickerView3.setText("98");
        tickerView4.setText("103");
        tickerView5.setText("904");
        tickerView6.setText("12");
        tickerView7.setText("183");
        tickerView8.setText("756");
    }
}
