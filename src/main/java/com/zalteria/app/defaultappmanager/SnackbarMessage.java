package com.zalteria.app.defaultappmanager;

import androidx.lifecycle.MutableLiveData;

/**
 * The string resource of a snackbar message that a presenter hands to its screen.
 */
public class SnackbarMessage extends MutableLiveData<Integer> {
}
