package com.belmevio.the.digital.india.crm.bespoke.mains.ui.dashboard;

import androidx.lifecycle.ViewModel;

/**
 * DashboardFragment's ViewModel. The fragment keeps its data in its own static lists, so this
 * holds nothing.
 */
public class DashboardViewModel extends ViewModel {
}
