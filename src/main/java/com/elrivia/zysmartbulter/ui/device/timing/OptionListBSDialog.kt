/*
 * Shows an option picker as a bottom sheet that edits an OptionalItemBean in place, either as a
 * single-choice list or as a four-column grid of toggles. initView copies the committed value
 * (valIndex for the list, extraValue for the grid) into tempValue. Each click changes only
 * tempValue and redraws the rows. Confirm writes tempValue back and runs the callback, while
 * cancel leaves the committed field untouched. onStart sizes the sheet to a third of the screen
 * height, fully expanded and not hideable.
 */
package com.elrivia.zysmartbulter.ui.device.timing

import com.elrivia.zysmartbulter.util.DimensionUtil
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elrivia.zysmartbulter.R
import com.elrivia.zysmartbulter.databinding.ItemOptionGridBinding
import com.elrivia.zysmartbulter.databinding.ItemOptionListBinding
import com.elrivia.zysmartbulter.databinding.LayoutBottomSheetDialogBinding
import com.elrivia.zysmartbulter.module.base.BaseAdapter
import com.elrivia.zysmartbulter.module.base.BaseViewHolder

/**
 * isGrid is fixed per instance and decides the adapter, the layout manager, the item spacing and
 * which bean fields are read and written.
 */
class OptionListBSDialog(
    private var itemBean: OptionalItemBean? = null, private var isGrid: Boolean = false,
    private var callback: ConfirmCallback? = null
) : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutBottomSheetDialogBinding
    /**
     * Built on first access from initView, once the fragment is attached, because requireContext
     * throws before that.
     */
    private val mAdapter by lazy {
        if (isGrid) {
            object : BaseAdapter<Any, ItemOptionGridBinding>(requireContext()) {
                override fun bind(
                    holder: BaseViewHolder<ItemOptionGridBinding>,
                    binding: ItemOptionGridBinding, itemData: Any?, position: Int
                ) {
                    // tempValue is a bit mask of the selected grid positions
                    binding.root.isSelected = itemBean?.tempValue!! > 0 &&
                            itemBean?.tempValue!! and (1 shl position) > 0
                    // Example: tempValue 5 (binary 101) selects grid positions 0 and 2, while
                    // position 1 tests 5 and 2 = 0 and stays unselected.
                    binding.valueTv.text = itemData?.toString()
                    if (binding.root.isSelected) {
                        binding.valueTv.setTextColor(mContext.getColor(R.color.color_text_blue_1890ff))
                    } else {
                        binding.valueTv.setTextColor(mContext.getColor(R.color.color_text_grey_949494))
                    }
                }

                override fun createViewBinding(viewGroup: ViewGroup?, viewType: Int): ItemOptionGridBinding {
                    return ItemOptionGridBinding.inflate(
                        LayoutInflater.from(
                            mContext
                        ), viewGroup, false
                    )
                }
            }
        } else {
            object : BaseAdapter<Any, ItemOptionListBinding>(requireContext()) {
                override fun bind(
                    holder: BaseViewHolder<ItemOptionListBinding>,
                    binding: ItemOptionListBinding, itemData: Any?, position: Int
                ) {
                    // Every branch sets a background because rows are recycled and would otherwise
                    // keep the previous row's drawable. With isBlueBg, only the last entry of
                    // valueSet gets state_2; for four values that is position 3.
                    var isShowBlueBg = false
                    if (itemBean?.isBlueBg == true) {
                        if (position == itemBean?.valueSet?.size!! - 1) {
                            binding.root.setBackgroundResource(R.drawable.selector_option_state_2)
                            isShowBlueBg = true
                        } else {
                            binding.root.setBackgroundResource(R.drawable.selector_option_state_0)
                        }
                    }else{
                        binding.root.setBackgroundResource(R.drawable.selector_option_state_0)
                    }
                    // In list mode, tempValue holds a single index, so at most one row is
                    // selected.
                    binding.root.isSelected = itemBean?.tempValue == position
                    binding.valueTv.text = itemData?.toString()
                    // Selected text is white on the blue-background last row and black elsewhere,
                    // and unselected text is grey.
                    if (binding.root.isSelected) {
                        if (isShowBlueBg) {
                            binding.valueTv.setTextColor(mContext.getColor(R.color.color_text_white))
                        } else {
                            binding.valueTv.setTextColor(mContext.getColor(R.color.color_text_black_202021))
                        }
                    } else {
                        binding.valueTv.setTextColor(mContext.getColor(R.color.color_text_grey_949494))
                    }
                }

                override fun createViewBinding(viewGroup: ViewGroup?, viewType: Int): ItemOptionListBinding {
                    return ItemOptionListBinding.inflate(
                        LayoutInflater.from(
                            mContext
                        ), viewGroup, false
                    )
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        // Cancel does not touch valIndex or extraValue. Any unconfirmed change left in tempValue
        // is overwritten when initView reseeds it on the next open.
        binding.cancelText.setOnClickListener { dismiss() }
        // The bean is updated before the callback runs, so the callback reads the new value from
        // the same bean.
        binding.confirmText.setOnClickListener {
            if (isGrid) {
                itemBean?.extraValue = itemBean?.tempValue!!
            } else {
                itemBean?.valIndex = itemBean?.tempValue!!
            }

            callback?.call()
            dismiss()
        }
        // The grid places four options per row.
        binding.recyclerView.layoutManager =
            if (isGrid) GridLayoutManager(requireContext(), 4) else LinearLayoutManager(
                requireContext()
            )
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { position, item, view -> onItemClick(position, item, view) }
        if (isGrid) {
            // Every grid cell gets 10dp above and 10dp to its right, converted to pixels on each
            // call.
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.set(
                        0, DimensionUtil.dpToPx(requireContext(), 10f), DimensionUtil.dpToPx(
                            requireContext(), 10f
                        ), 0
                    )
                }
            })
            // Seeding tempValue from the committed value makes the picker open showing the current
            // choice.
            itemBean?.tempValue = itemBean?.extraValue!!
            mAdapter.addData(itemBean?.extraSet!!)
        } else {
            itemBean?.tempValue = itemBean?.valIndex!!
            mAdapter.addData(itemBean?.valueSet)
        }
    }

    private fun onItemClick(position: Int, item: Any?, view: View) {
        // Example with tempValue 5: clicking position 2 finds bit 4 set and clears it (5 and ~4 =
        // 1). Clicking position 1 finds bit 2 clear and sets it (5 or 2 = 7).
        if (isGrid) {
            // toggle the bit of the clicked position
            if (itemBean?.tempValue!! and (1 shl position) > 0) {
                itemBean?.tempValue = itemBean?.tempValue!! and (1 shl position).inv()
            } else {
                itemBean?.tempValue = itemBean?.tempValue!! or (1 shl position)
            }
        } else {
            itemBean?.tempValue = position
        }
        // All rows are redrawn because in list mode the previously selected row must also lose its
        // highlight, and its position is not tracked.
        mAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // A dialog the system restores has lost its item and callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must exist before initView runs, since initView wires every view through it.
        binding = LayoutBottomSheetDialogBinding.inflate(inflater)
        initView()
        return binding.root
    }

    /**
     * Invoked only from the confirm button, after valIndex or extraValue has been updated and
     * before dismiss.
     */
    interface ConfirmCallback {
        fun call()
    }

    /**
     * Runs once the dialog exists, so the Material sheet container can be found and resized.
     */
    override fun onStart() {
        super.onStart()
        val bottomSheet =
            dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        resources?.displayMetrics?.run {
            // Example: with a 2400 px tall screen, the sheet and its peek height are both 800 px.
            // Because the sheet is expanded and not hideable, dragging cannot close it.
            val height = this.heightPixels / 3
            bottomSheet.layoutParams.height = height
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = height
            behavior.isHideable = false
        }
    }
}
