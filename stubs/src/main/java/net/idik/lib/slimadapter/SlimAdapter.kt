// Stand-in for net.idik.lib.slimadapter, which no registry serves: a small RecyclerView adapter with
// only the members this app calls. Each registered type gets its layout, inflated per row, and its
// injector, run on bind.
package net.idik.lib.slimadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Row items are matched to the first registered type whose class accepts them, and that type's
 * list index serves as the view type. The index selects the layout to inflate and the injector
 * that receives the cast item. updateData swaps the whole list and refreshes every row.
 */
class SlimAdapter private constructor() : RecyclerView.Adapter<SlimAdapter.ViewInjector>() {

    private class Type(val cls: Class<*>, val layoutRes: Int, val injector: (Any?, ViewInjector) -> Unit)

    private val types = ArrayList<Type>()
    private var data: List<*> = emptyList<Any>()

    companion object {
        @JvmStatic
        fun create() = SlimAdapter()
    }

    inline fun <reified T> register(layoutRes: Int, noinline injector: (T, ViewInjector) -> Unit) =
        register(T::class.java, layoutRes, injector)

    @PublishedApi
    internal fun <T> register(cls: Class<T>, layoutRes: Int, injector: (T, ViewInjector) -> Unit): SlimAdapter {
        types.add(Type(cls, layoutRes) { data, holder -> injector(cls.cast(data), holder) })
        return this
    }

    fun attachTo(recyclerView: RecyclerView): SlimAdapter {
        recyclerView.adapter = this
        return this
    }

    fun updateData(data: List<*>): SlimAdapter {
        this.data = data
        notifyDataSetChanged()
        return this
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int) = types.indexOfFirst { it.cls.isInstance(data[position]) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewInjector(LayoutInflater.from(parent.context).inflate(types[viewType].layoutRes, parent, false))

    override fun onBindViewHolder(holder: ViewInjector, position: Int) =
        types[holder.itemViewType].injector(data[position], holder)

    class ViewInjector(view: View) : RecyclerView.ViewHolder(view) {
        fun text(id: Int, text: CharSequence?): ViewInjector {
            itemView.findViewById<TextView>(id)!!.text = text
            return this
        }

        fun clicked(id: Int, listener: View.OnClickListener): ViewInjector {
            itemView.findViewById<View>(id)!!.setOnClickListener(listener)
            return this
        }
    }
}
