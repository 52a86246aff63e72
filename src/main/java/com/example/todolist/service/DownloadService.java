/*
 * Looks up an attached-file record by id, builds its path on disk, and returns the file as a
 * Spring Resource with its stored name, media type, byte size and an inline/attachment flag. A
 * missing record and a missing or non-regular file both throw NotFoundException carrying the id,
 * with different message keys.
 */
package com.example.todolist.service;

import com.example.todolist.common.Utils;
import com.example.todolist.entity.AttachedFile;
import com.example.todolist.exception.NotFoundException;
import com.example.todolist.repository.AttachedFileRepository;

import java.io.File;

import lombok.RequiredArgsConstructor;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
public class DownloadService {

    private final AttachedFileRepository attachedFileRepository;

    /**
     * Injected from the attached.file.path property and passed with the record to
     * Utils.makeAttachedFilePath to form the file's path.
     */
    @Value("${attached.file.path}")
    private String ATTACHED_FILE_PATH;

    public FileDownload loadAsResource(int afId) {
        AttachedFile af = attachedFileRepository.findById(afId)
                .orElseThrow(() -> new NotFoundException("msg.e.attached_file_not_found", afId));

        String fileName = af.getFileName();
        String downLoadFilePath = Utils.makeAttachedFilePath(ATTACHED_FILE_PATH, af);
        File file = new File(downLoadFilePath);
        // isFile also rejects a directory that happens to sit at the computed path.
        if(file.exists() && file.isFile()) {
            Resource resource = new FileSystemResource(file);

            // ブラウザ表示可能ならinline、それ以外はattachment
            boolean inline = Utils.isInlineDisplayable(fileName);

            // Stays octet-stream when probing returns null or blank, or when probing or
            // parseMediaType throws.
            MediaType contentType = MediaType.APPLICATION_OCTET_STREAM;
            try {
                String probed = java.nio.file.Files.probeContentType(java.nio.file.Path.of(downLoadFilePath));
                if (probed != null && !probed.isBlank()) contentType = MediaType.parseMediaType(probed);
            } catch (Exception ignore) {}

            long length;
            try {
                length = java.nio.file.Files.size(java.nio.file.Path.of(downLoadFilePath));
            } catch (Exception ignore) {
                length = file.length();
            }

            return new FileDownload(resource, fileName, contentType, length, inline);
        } else {
            throw new NotFoundException("msg.e.attached_file_body_not_found", afId);
        }
    }
}
