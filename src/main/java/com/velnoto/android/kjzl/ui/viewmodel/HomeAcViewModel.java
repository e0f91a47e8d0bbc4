/*
 * Empty ViewModel with no state or requests of its own.
 */
package com.velnoto.android.kjzl.ui.viewmodel;

import androidx.lifecycle.ViewModel;

public class HomeAcViewModel extends ViewModel {

}
