/*
 * Lists files from the presenter in a RecyclerView and opens a tapped one in another app. The
 * presenter comes from the host FileManagerActivity's component. The list is reloaded on each
 * onResume so files downloaded in the meantime appear, and setData just passes the list to the
 * adapter.
 */
package com.jalnolin.application.filemanager;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalnolin.application.R;
import com.jalnolin.common.model.FileBean;
import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.util.List;

/**
 * The downloaded files; a tap opens the file in an app that can show it.
 */
public class FileManagerFragment extends MvpFragment<FileManagerView, FileManagerPresenter>
        implements FileManagerView, FileManagerAdapter.OnItemClickListener {

    private FileManagerAdapter mAdapter;

    public static FileManagerFragment newInstance() {
        return new FileManagerFragment();
    }

    /**
     * Casts the host, so this fragment only works inside a FileManagerActivity whose component is
     * already set up.
     */
    @Override
    public FileManagerPresenter createPresenter() {
        return ((FileManagerActivity) getActivity()).getComponent().presenter();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_file_manager, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.file_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FileManagerAdapter(getContext());
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the screen returns to the foreground, so the list is rebuilt
        // from disk every time, not only on first display.
        presenter.loadFiles();
    }

    @Override
    public void setData(List<FileBean> data) {
        mAdapter.setData(data);
    }

    @Override
    public void itemClick(String path) {
        // Opened the way FilePreviewActivity opens a finished download.
        File file = new File(path);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // FileProvider turns the file path into a content URI under this authority, which must
            // match a provider declared for the app; the read-permission flag lets the receiving
            // app open that URI.
            Uri uri = FileProvider.getUriForFile(getActivity().getApplication(), "com.jalnolin.application.operator.provider", file);
            intent.setDataAndType(uri, FileUtils.getMimeType(file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), R.string.file_manager_no_app, Toast.LENGTH_SHORT).show();
        }
    }
}
