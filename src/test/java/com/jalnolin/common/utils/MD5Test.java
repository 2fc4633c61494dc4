package com.jalnolin.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

public class MD5Test {

    /** The login sends the MD5 of the password; the server compares it with the stored digest. */
    @Test
    public void passwordDigestIsLowerCaseHex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.getMD5("123456"));
        assertEquals(MD5.getMD5("验证码13800000000"), Md5.getMD5("验证码13800000000"));
    }

    /** Uploads send the file's digest as x-digest: it must match the digest of the same bytes. */
    @Test
    public void fileDigestMatchesContentDigest() throws Exception {
        File file = File.createTempFile("md5", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), "巡检记录".getBytes(StandardCharsets.UTF_8));
        assertEquals(MD5.getMD5("巡检记录"), MD5.getMD5(file));
        assertNull(MD5.getMD5(new File(file.getPath() + ".missing")));
    }
}
