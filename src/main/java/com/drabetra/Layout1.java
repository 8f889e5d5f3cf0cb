/*
 * Shows a fixed list of eight named entries with remote images in a ListView and opens
 * GameActivity for the tapped entry. onCreateView refills three static parallel lists from
 * scratch: results holds ids, name holds labels and images holds image URLs, and index i in each
 * describes the same entry. The adapter and the item click listener both read these lists by
 * position.
 */
package com.drabetra;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class Layout1 extends Fragment implements View.OnClickListener {


    private View layoutView;
    private ListView mListView;
    /**
     * These three static lists are parallel: each entry must add one element to every list, in the
     * same order, or positions stop matching.
     */
    public static List<String> images = new ArrayList<>();
    public static List<String> name = new ArrayList<>();
    public static List<String> results = new ArrayList<>();
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutView = inflater.inflate(R.layout.layout1, container, false);
        context = layoutView.getContext();
        mListView = layoutView.findViewById(R.id.gv);
        // Clearing first keeps each list at eight entries when the view is created again; without
        // it every recreation would append another copy.
        images.clear();
        name.clear();
        results.clear();
        results.add("1");
        name.add("北京稻香村");
        images.add("https://img.chinapp.com/watermark/logo/2022/10/170219.png");

        results.add("2");
        name.add("嘉华食品");
        images.add("https://img.chinapp.com/uploadfile/pinpai/original/20210105/5135dbe491332872d8ce4e8a2f61d7bb.jpg");

        results.add("3");
        name.add("达利园");
        images.add("https://img.chinapp.com/logo/uploadfile/Pinpai/2015-03-16/14264749576909.png");

        results.add("4");
        name.add("三只松鼠");
        images.add("https://img.chinapp.com/watermark/logo/2023-03-24/111816.png");

        results.add("5");
        name.add("盼盼");
        images.add("https://img.chinapp.com/watermark/logo/2022/12/108348.png");

        results.add("6");
        name.add("杏花楼");
        images.add("https://img.chinapp.com/watermark/logo/2022/11/127574.png");

        results.add("7");
        name.add("知味观");
        images.add("https://img.chinapp.com/watermark/logo/2022/10/127320.png");

        results.add("8");
        name.add("稻香村");
        images.add("https://img.chinapp.com/logo/uploadfile/Pinpai/2017-04-25/14930514202067.png");


        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, GameActivity.class);
                // The id extra is the string "1" to "8" taken from results at the same position;
                // for example, tapping position 0 sends "1" along with the first name.
                intent.putExtra("id",results.get(position));  //点击id
                intent.putExtra("name",name.get(position));

                startActivity(intent);
            }
        });
        return layoutView;

    }
    MyBaseAdapter mAdapter = new MyBaseAdapter();
    class MyBaseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count is taken from images alone, so name must be at least as long for
            // getView to work.
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call and the recycled view is ignored; MyImageView is
            // given the URL string for the row's image.
            View mView = View.inflate(context, R.layout.game_item, null);
            TextView tv = mView.findViewById(R.id.game_name);
            MyImageView iv = mView.findViewById(R.id.recommend_image);
            iv.setImageURL(images.get(i));
            tv.setText(name.get(i));
            return mView;
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

}
