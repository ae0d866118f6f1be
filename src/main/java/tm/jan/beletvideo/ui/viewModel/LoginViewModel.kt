/*
 * Holds the login screen's observable state: the phone sign-in result, status values for the
 * phone, code and QR flows, error texts and a sign-in flag. The closure classes alongside write to
 * its underscore-prefixed fields, and each public alias points to the same LiveData object.
 */
package tm.jan.beletvideo.ui.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import tm.jan.beletvideo.api.model.Token

class LoginViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    val register = MutableLiveData<Token>()

    /**
     * Read once at construction from the saved state, and null when no such key was stored.
     */
    val qrCodeAdd: String? = savedStateHandle["qrCodeAdd"]

    val _signingStatus = MutableLiveData<SigningStatus>()
    val signingStatus: MutableLiveData<SigningStatus> = _signingStatus

    val _checkingStatus = MutableLiveData<CheckingStatus>()
    val checkingStatus: MutableLiveData<CheckingStatus> = _checkingStatus

    val _scanStatus = MutableLiveData<ScanStatus>()
    val scanStatus: MutableLiveData<ScanStatus> = _scanStatus

    val _signInUpdate = MutableLiveData<Boolean>()
    val signInUpdate: MutableLiveData<Boolean> = _signInUpdate
    
    var registerJob: Job? = null

    init {
        _signInUpdate.value = false
    }

    val _errorPhone = MutableLiveData<String>()
    val errorPhone: MutableLiveData<String> = _errorPhone

    val _errorCode = MutableLiveData<String>()
    val errorCode: MutableLiveData<String> = _errorCode
}
