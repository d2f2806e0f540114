/*
 * Lists files chosen for upload, one row of item_check_completeinfo_upfile per UpLoadFileBean,
 * with an icon, name, size and delete button. getView picks the icon from the text after the file
 * name's last dot. A delete tap removes the item from the list the adapter was given, reports the
 * position to the RemoveList callback and refreshes the rows, so the caller can keep its own data
 * in step.
 */
package com.galvevio.cgy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvevio.cgy.R;
import com.galvevio.cgy.http.bean.UpLoadFileBean;
import com.galvevio.cgy.myinterface.RemoveList;
import com.galvevio.cgy.util.ADIWebUtils;

import java.util.List;

public class UploadFileAdapter extends BaseAdapter {
    private List<UpLoadFileBean> fileList;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Told the index of each deleted row, after the item has already been removed from fileList.
     */
    private RemoveList removeList;
    public UploadFileAdapter(Context context, List<UpLoadFileBean> fileList, RemoveList removeList) {
        this.context = context;
        this.fileList = fileList;
        this.removeList = removeList;
        layoutInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return fileList==null?0:fileList.size();
    }

    @Override
    public Object getItem(int position) {
        return fileList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        CheckViewHolder viewHolder;
        // Rows are inflated only when no view is given to reuse; otherwise the cached holder comes
        // from the tag.
        if (view==null){
            view = layoutInflater.inflate(R.layout.item_check_completeinfo_upfile,viewGroup,false);
            viewHolder=new CheckViewHolder();

            viewHolder.fileType=view.findViewById(R.id.iv_check_file_type);
            viewHolder.fileName=view.findViewById(R.id.tv_check_file_name);
            viewHolder.fileSize=view.findViewById(R.id.tv_check_file_size);
            viewHolder.rlDelete=view.findViewById(R.id.rl_check_file_delete);
            view.setTag(viewHolder);
        }else {
            viewHolder=(CheckViewHolder)view.getTag();
        }
        viewHolder.fileName.setText(ADIWebUtils.nvl(fileList.get(position).getFileName()));
        viewHolder.fileSize.setText(ADIWebUtils.nvl(fileList.get(position).getFileSize()));
        // The extension is everything after the last dot. "a.b.pdf" gives "pdf".
        // A name with no dot gives index -1, so the whole name is compared.
        int index = ADIWebUtils.nvl(fileList.get(position).getFileName()).lastIndexOf(".");
        // An empty file name gives index -1 and an empty type, and a name ending in a dot also
        // gives an empty type; both fall to the file_other icon.
        String type=ADIWebUtils.nvl(fileList.get(position).getFileName()).substring(index+1,ADIWebUtils.nvl(fileList.get(position).getFileName()).length());
        // Matching is exact, so only all-lowercase or all-uppercase extensions get a specific
        // icon; "Pdf", for example, gets file_other.
        if("doc".equals(type)||"docx".equals(type)||"DOC".equals(type)||"DOCX".equals(type)){
            viewHolder.fileType.setImageResource(R.mipmap.file_doc);
        }else if("jpg".equals(type)||"JPG".equals(type)||"png".equals(type)||"PNG".equals(type)
                ||"jpeg".equals(type)||"JPEG".equals(type)||"bmp".equals(type)||"BMP".equals(type)){
            viewHolder.fileType.setImageResource(R.mipmap.file_img);
        }else if("pdf".equals(type)||"PDF".equals(type)){
            viewHolder.fileType.setImageResource(R.mipmap.file_pdf);
        }else if("ppt".equals(type)||"PPT".equals(type)) {
            viewHolder.fileType.setImageResource(R.mipmap.file_ppt);
        }else if("xls".equals(type)||"XLS".equals(type)||"xlsx".equals(type)||"XLSX".equals(type)){
            viewHolder.fileType.setImageResource(R.mipmap.file_xls);
        }else {
            viewHolder.fileType.setImageResource(R.mipmap.file_other);
        }
        // A new listener is set on every bind, so a reused row always deletes the position it
        // currently shows.
        viewHolder.rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item leaves fileList before the callback runs and the rows are redrawn, so
                // positions after it shift down by one.
                fileList.remove(position);
                removeList.removeList(position);
                notifyDataSetChanged();
            }
        });
        return view;
    }

    /**
     * Caches the row's icon, name, size and delete views, stored as the row view's tag.
     */
    class CheckViewHolder{
        ImageView fileType;
        TextView fileName,fileSize;
        RelativeLayout rlDelete;
    }
}
