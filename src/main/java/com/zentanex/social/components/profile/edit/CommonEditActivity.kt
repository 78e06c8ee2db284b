/*
 * Lets the user edit one text value passed in through the launching Intent and returns it as the
 * activity result. onCreate reads the extras, sets up the input field, its filters and its length
 * counter, and the save button sends NAME and the edited CONTENT back with RESULT_OK before
 * finishing.
 */
package com.zentanex.social.components.profile.edit

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import com.zentanex.social.common.components.BaseActivity
import com.zentanex.social.yehi.R
import databinding.ActivityCommonEditBinding
import inputfilter.EmojiFilter

class CommonEditActivity : BaseActivity() {

    /**
     * Default for the MIN and max_length extras when the Intent omits them.
     */
    private val UNSET = 0
    lateinit var binding: ActivityCommonEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_common_edit)

        //初始化数据
        val name = intent.getStringExtra("NAME")
        val content = intent.getStringExtra("CONTENT") ?: ""
        val minLines = intent.getIntExtra("MIN", UNSET)
        val maxLength = intent.getIntExtra("max_length", UNSET)

        binding.tvTitle.text = name
        binding.etInput.setText(content)
        // Places the cursor after the prefilled text so typing appends to it.
        binding.etInput.setSelection(content.length)
        binding.etInput.minLines = minLines
        binding.etInput.filters = arrayOf(InputFilter.LengthFilter(maxLength),EmojiFilter())
        // The listener is attached after setText, so it does not fire for the initial content; the
        // direct call below sets the counter for it.
        binding.etInput.doAfterTextChanged { updateCounter(it?.toString().orEmpty(), maxLength) }
        updateCounter(content, maxLength)

        //初始化交互
        binding.ivClear.setOnClickListener { binding.etInput.setText("") }
        // Returns NAME unchanged with the edited text, so the result names the field it belongs
        // to.
        binding.tvSave.setOnClickListener {
            setResult(
                RESULT_OK,
                Intent().putExtra("NAME", name).putExtra("CONTENT", binding.etInput.text.toString())
            )
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateCounter(content: String, maxLength: Int) {
        // Shows length over limit; for example, content abc with maxLength 20 gives 3/20.
        binding.tvCount.text = "${content.length}/$maxLength"
    }
}
