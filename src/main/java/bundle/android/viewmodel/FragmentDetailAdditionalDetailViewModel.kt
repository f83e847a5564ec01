/*
 * Turns a request's custom fields into label and value table rows and hands each row to the
 * contract, which places it on screen. The fields are collected, sorted, filtered and then
 * inflated in one pass. If no row is produced, the contract is told to hide the section.
 */
package bundle.android.viewmodel

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TableRow
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import bundle.android.network.legacy.models.request_view.RequestView
import bundle.android.network.legacy.models.request_view.RequestViewCustomField

import com.lornenex.psmobile.R

import java.util.Collections

class FragmentDetailAdditionalDetailViewModel(
        var activity: FragmentActivity?,
        var requestView: RequestView,
        var contract: FragmentDetailAdditionalImp)
{
    interface FragmentDetailAdditionalImp {
        fun shouldHideFragment(shouldHide: Boolean)
        fun addCustomItem(view: View)
    }

    /**
     * Reads fields from the requestView argument, not the property of the same name.
     */
    fun constructCustomFields(requestView: RequestView, rootView: ViewGroup) {
        var emptyCustomField = true
        val customFields = requestView.customFields

        if (customFields != null && customFields.isNotEmpty()) {
            val listAdded = mutableListOf<RequestViewCustomField>()

            for (wrapper in customFields) {
                // A wrapper or its custom field may be null; skip those.
                if (wrapper?.customField != null)
                    listAdded.add(wrapper.customField)
            }

            // Uses the natural ordering of RequestViewCustomField, so rows appear in that order.
            Collections.sort(listAdded)

            for (customField in listAdded) {
                // By operator precedence this reads: skip if the name is empty, or if the field is
                // not public (isPublic other than 1) and the request is not the user's own.
                if (TextUtils.isEmpty(customField.name) || customField.isPublic != 1 && !requestView.isUserRequest())
                    continue

                // Cleared only once a field passes the filter, so a list where every field is
                // filtered out still hides the section.
                emptyCustomField = false

                val inflater = activity?.layoutInflater
                // attachToRoot is false, so rootView supplies layout params only; the contract
                // adds the row.
                val row = inflater?.inflate(R.layout.v3tablerow, rootView, false) as TableRow

                val name = row.findViewById<View>(R.id.mName) as TextView
                name.text = customField.name

                val mValue = row.findViewById<TextView>(R.id.mValue)

                if ("checkbox" == customField.type) {
                    // Boolean.valueOf(String) is true only for "true" in any case; null or any
                    // other text shows "no".
                    val checked = java.lang.Boolean.valueOf(customField.value)
                    mValue.text = if (checked) activity?.getString(R.string.yes) else activity?.getString(R.string.no)
                } else {
                    mValue.text = customField.value
                }

                contract.addCustomItem(row)
            }
        }

        // Reached with a null list, an empty list or a list where everything was filtered out; the
        // hide flag is only ever sent as true.
        if (emptyCustomField)
            contract.shouldHideFragment(true)
    }

}
