/*
 * Rows are kept in an internal list that only grows. add appends each batch of records and
 * redraws. Each row's view binding is inflated once per holder, and every bind copies one record's
 * three strings into its columns.
 */
package com.gw.listen.free.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gw.listen.free.databinding.TransactionrecordItemLayoutBinding

/**
 * Rows of the transaction record screen (name, amount, size columns of
 * transactionrecord_item_layout), appended as the screen's record requests answer.
 */
class TransactionRecordAdapter(private val context: Context) :
    RecyclerView.Adapter<TransactionRecordAdapter.RecordViewHolder>() {

    /**
     * The three columns as ready-made strings; the adapter formats nothing.
     */
    class Record(val name: String, val number: String, val size: String)

    /**
     * Owned by the adapter; add is the only way rows get in.
     */
    private val records: MutableList<Record> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
        val binding = TransactionrecordItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return RecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
        val record = records[position]
        holder.binding.tvName.text = record.name
        holder.binding.tvNumber.text = record.number
        holder.binding.tvSize.text = record.size
    }

    override fun getItemCount(): Int = records.size

    /**
     * Appends rather than replaces, so a repeated batch shows twice.
     */
    fun add(rows: List<Record>) {
        records.addAll(rows)
        notifyDataSetChanged()
    }

    class RecordViewHolder(val binding: TransactionrecordItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
