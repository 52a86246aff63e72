/*
 * Carries a download's resource, name, media type, size and inline flag from DownloadService to
 * its caller; inline is final, so Lombok gives it no setter.
 */
package com.example.todolist.service;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

import org.springframework.core.io.Resource;
import org.springframework.http.MediaType;

// ファイルダウンロード サービスクラスの戻り値(Setter/Getter付き)
@Getter
@Setter
@AllArgsConstructor
public class FileDownload {
    private Resource  resource;
    private String fileName;
    private MediaType contentType;
    private long length;
    private final boolean inline;
}
