/*
 * Lists browsing history kept as JSON in the SharedPreferences file "spUtils" under key "his". The
 * user can open an entry in VideoPlayActivity, mark or unmark it as a favourite in the "sc" array,
 * or delete it with a long press. Each key holds an object such as {"his":[...]} whose items carry
 * img, title, context and str. The static strategies list mirrors the his array by position and is
 * rebuilt in onCreateView, onResume and after each deletion. A row's favourite state comes from
 * matching its title against sc, and the star button's tag of "0" or "1" decides whether a click
 * adds or removes.
 */
package com.drabetra;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Layout4 extends Fragment implements View.OnClickListener {
    public static String TAG = "Layout3";
    int[] images = {R.drawable.tp1,R.drawable.tp2,R.drawable.tp3,
            R.drawable.tp4,R.drawable.tp5,R.drawable.tp6,R.drawable.tp7};

    private View layoutView;
    private ListView mListView;
    private Context context;
    /**
     * Static, so every instance shares it; each index must match the same index in the stored his
     * array, because deleteItem removes one position from both.
     */
    public static List<Strategy> strategies = new ArrayList<>();
    Intent intent;
    private int id;
    private SharedPreferences.Editor edit;
    private SharedPreferences sp;


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutView = inflater.inflate(R.layout.layout4, container, false);
        context = layoutView.getContext();
        mListView = layoutView.findViewById(R.id.llv);
        //初始化共享对象
        edit = context.getSharedPreferences("spUtils",Context.MODE_PRIVATE).edit();
        //偏好设置实例化
        sp = context.getSharedPreferences("spUtils",Context.MODE_PRIVATE);

        strategies.clear();
        // With no history stored, the empty default makes new JSONObject throw JSONException, and
        // that is how the toast below reports an empty history. A missing "his" key or a missing
        // field in any item ends the same way, keeping the entries parsed so far.
        String his = sp.getString("his","");

        try {
            JSONObject jsonObject = new JSONObject(his);
            //取出节点his  存在一个数组下
            JSONArray his_array = jsonObject.getJSONArray("his");
            for (int i=0;i<his_array.length();i++){
                JSONObject item = his_array.getJSONObject(i);
                String img = item.getString("img");
                String title = item.getString("title");
                String context = item.getString("context");
                String str = item.getString("str");

                // Here the Strategy id is the index i, while onResume and the delete path pass 1
                // instead.
                strategies.add(new Strategy(title, context, i, str, img));
            }
        } catch (JSONException e) {
            Toast.makeText(context,"还没有浏览历史哦~",Toast.LENGTH_SHORT).show();
        }

        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, VideoPlayActivity.class);
                intent.putExtra("title",strategies.get(position).getTitle());
                intent.putExtra("context",strategies.get(position).getContext());
                intent.putExtra("str",strategies.get(position).getStr());

                startActivity(intent);
            }
        });
        return layoutView;
    }
    //删除历史记录
    public void deleteItem(int position) throws JSONException {
        strategies.remove(position);

        String his = sp.getString("his","");
        JSONObject jsonObject_his = new JSONObject(his);
        JSONArray his_array = jsonObject_his.getJSONArray("his");
        his_array.remove(position);
        jsonObject_his.put("his",his_array);
        String return_his = jsonObject_his.toString();
        edit.putString("his",return_his);
        edit.commit();
        mAdapter.notifyDataSetChanged();

    }

    //删除收藏记录
    public void deleteItem2(int position) throws JSONException {
        String collect = sp.getString("sc","");
        JSONObject jsonObject_sc = new JSONObject(collect);
        JSONArray sc_array = jsonObject_sc.getJSONArray("sc");
        sc_array.remove(position);
        jsonObject_sc.put("sc",sc_array);
        String return_sc = jsonObject_sc.toString();
        edit.putString("sc",return_sc);
        edit.commit();
        mAdapter.notifyDataSetChanged();

    }
    MyBaseAdapter mAdapter = new MyBaseAdapter();
    class MyBaseAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return strategies.size();
        }

        @Override
        public Object getItem(int position) {
            return strategies.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            View mView = View.inflate(getActivity(), R.layout.strategy_item, null);
            try {
                TextView title = mView.findViewById(R.id.title);
                TextView desc = mView.findViewById(R.id.context);
                MyImageView pic = mView.findViewById(R.id.image);
                title.setText(strategies.get(position).getTitle());
                desc.setText(strategies.get(position).getContext());
                pic.setImageURL(strategies.get(position).getPath());
                ImageButton sc = mView.findViewById(R.id.sc);
                // With no favourites stored, the empty default fails to parse and the catch leaves
                // the star as inflated. Only a title match sets the tag to "1"; otherwise the tag
                // keeps whatever the row layout gave it, and the click handler reads it through
                // getTag().toString().
                String collect = sp.getString("sc","");
                JSONObject jsonObject_sc = null;
                try {
                    jsonObject_sc = new JSONObject(collect);
                    JSONArray sc_array = jsonObject_sc.getJSONArray("sc");
                    // Titles act as the key, so any sc item whose title equals this row's title
                    // marks it as a favourite, and two history entries that share a title share
                    // one star state.
                    for(int i=0;i<sc_array.length();i++){
                        JSONObject item = sc_array.getJSONObject(i);
                        String title1 = item.getString("title");
                        //获取本页面的名称
                        String title_self = strategies.get(position).getTitle();

                        //判断是否已收藏
                        if (title1.equals(title_self)){
                            sc.setBackgroundResource(R.mipmap.sc_ok);
                            sc.setTag("1");
                        }
                    }
                } catch (JSONException e) {

                }
                sc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (sc.getTag().toString().equals("0")){
                            Toast.makeText(getActivity(),"收藏成功",Toast.LENGTH_SHORT).show();
                            sc.setBackgroundResource(R.mipmap.sc_ok);
                            sc.setTag("1");
                            // The default here is an empty sc object so the first favourite can be
                            // stored. The new item copies img, title, context and str, giving it
                            // the same shape as a history item.
                            String collect = sp.getString("sc","{\"sc\":[]}");
                            JSONObject jsonObject_sc = null;
                            try {
                                jsonObject_sc = new JSONObject(collect);
                                JSONArray sc_array = jsonObject_sc.getJSONArray("sc");
                                JSONObject item = new JSONObject();
                                item.put("img",strategies.get(position).getPath());
                                item.put("title",strategies.get(position).getTitle());
                                item.put("context",strategies.get(position).getContext());
                                item.put("str",strategies.get(position).getStr());

                                sc_array.put(item);
                                jsonObject_sc.put("sc",sc_array);
                                String return_sc = jsonObject_sc.toString();
                                edit.putString("sc",return_sc);
                                edit.commit();


                            } catch (JSONException e) {

                            }


                        }else{
                            try {
                                String title_self = strategies.get(position).getTitle();
                                String collect = sp.getString("sc","");
                                JSONObject jsonObject = new JSONObject(collect);
                                JSONArray sc_array = jsonObject.getJSONArray("sc");
                                //每一个选项的名称
                                for (int i =sc_array.length()-1;i>=0;i--){
                                    //获取每一个选项  判断是否选中删除的那个
                                    JSONObject item = sc_array.getJSONObject(i);
                                    String title1 = item.getString("title");
                                    if(title1.equals(title_self)){
                                        deleteItem2(i);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                                Toast.makeText(getActivity(),"取消成功",Toast.LENGTH_SHORT).show();
                                sc.setBackgroundResource(R.mipmap.sc);
                                sc.setTag("0");
                            } catch (JSONException e) {
                                Toast.makeText(getActivity(),"取消失败",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });


                //测试页面
                Log.i("GameActivity", "================="+strategies.get(position).getPath()+"==========");
            }catch (Exception e){
                // Any exception while filling the row, such as a position past the end of
                // strategies, ends up here; the click listeners below are still attached.
                Toast.makeText(getActivity(),"已经滑到尽头啦",Toast.LENGTH_SHORT).show();
            }
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends the same three extras as the ListView item click set up in
                    // onCreateView.
                    Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                    intent.putExtra("title",strategies.get(position).getTitle());
                    intent.putExtra("context",strategies.get(position).getContext());
                    intent.putExtra("str",strategies.get(position).getStr());

                    startActivity(intent);
                }
            });
            mView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("删除提示");
                    builder.setMessage("确认删除该记录吗?");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // After deleting, strategies is rebuilt from the stored array and
                                // the adapter is set again. Each row captured its position when it
                                // was built, so every row must be rebuilt to match the shorter
                                // list.
                                deleteItem(position);
                                strategies.clear();
                                String his = sp.getString("his","");
                                JSONObject jsonObject = new JSONObject(his);
                                JSONArray his_array = jsonObject.getJSONArray("his");

                                for(int i=0;i<his_array.length();i++){
                                    JSONObject item = his_array.getJSONObject(i);
                                    String img = item.getString("img");
                                    String title = item.getString("title");
                                    String context = item.getString("context");
                                    String str = item.getString("str");

                                    strategies.add(new Strategy(title, context, 1, str, img));
                                }
                                mListView.setAdapter(mAdapter);
                            } catch (JSONException e) {

                            }
                        }
                    });
                    // A null listener lets the cancel button simply close the dialog.
                    builder.setNegativeButton("取消", null);
                    builder.create().show();
                    // Returning true consumes the long press so it is not also handled as a click.
                    return true;
                }
            });
            return mView;
        }
    }
    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on resume picks up any change made to the stored history while the fragment
        // was paused; it runs after onCreateView, so the first display parses the history twice.
        // On a parse failure the list stays empty, and unlike onCreateView no toast is shown.
        strategies.clear();
        String his = sp.getString("his","");

        try {
            JSONObject jsonObject = new JSONObject(his);
            JSONArray his_array = jsonObject.getJSONArray("his");
            for (int i=0;i<his_array.length();i++){
                JSONObject item = his_array.getJSONObject(i);
                String img = item.getString("img");
                String title = item.getString("title");
                String context = item.getString("context");
                String str = item.getString("str");

                strategies.add(new Strategy(title, context, 1, str, img));
            }
            mListView.setAdapter(mAdapter);
        }
         catch (JSONException e) {
        }
    }
}
