package beletapi;

import java.io.ByteArrayOutputStream;
import java.util.Locale;

/**
 * A tiny real HLS stream made by code: a master playlist with three variants, media playlists of
 * {@value #SEG}-second segments, and MPEG-TS segments holding H.264 baseline video (a grey picture:
 * one IDR frame of Intra16x16 DC macroblocks per segment, then P frames that skip every macroblock).
 */
final class Hls {
    static final int SEG = 6, FPS = 10;
    /** width, height, bandwidth */
    static final int[][] VARIANTS = {{426, 240, 150_000}, {640, 360, 250_000}, {1280, 720, 500_000}};
    private static final byte[] PAT = section(0x00, 0x0001, new byte[]{0x00, 0x01, (byte) 0xF0, 0x00});
    private static final byte[] PMT = section(0x02, 0x0001,
            new byte[]{(byte) 0xE1, 0x00, (byte) 0xF0, 0x00, 0x1B, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00});

    /** The master playlist; each of [subtitles] (language tags) adds a WebVTT subtitles rendition. */
    static String master(java.util.List<String> subtitles) {
        StringBuilder s = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        for (String lang : subtitles)
            s.append(String.format(Locale.ROOT, "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"subs\",NAME=\"%s\",LANGUAGE=\"%s\",DEFAULT=NO,AUTOSELECT=NO,URI=\"subs/%s.m3u8\"\n",
                    Locale.forLanguageTag(lang).getDisplayLanguage(Locale.ENGLISH), lang, lang));
        for (int[] v : VARIANTS)
            s.append(String.format(Locale.ROOT, "#EXT-X-STREAM-INF:BANDWIDTH=%d,RESOLUTION=%dx%d,CODECS=\"avc1.42c028\",FRAME-RATE=%d.000%s\n%d/index.m3u8\n",
                    v[2], v[0], v[1], FPS, subtitles.isEmpty() ? "" : ",SUBTITLES=\"subs\"", v[1]));
        return s.toString();
    }

    /** A subtitles playlist of one WebVTT file for the whole video. */
    static String subtitlesPlaylist(String lang, long duration) {
        return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + duration + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXTINF:"
                + duration + ".000,\n" + lang + ".vtt\n#EXT-X-ENDLIST\n";
    }

    /** WebVTT cues, one per segment, naming the language and the span; aligned with the segments' first PTS. */
    static String webvtt(String lang, String title, long duration) {
        StringBuilder s = new StringBuilder("WEBVTT\nX-TIMESTAMP-MAP=MPEGTS:90000,LOCAL:00:00:00.000\n");
        for (int n = 0; n < segments(duration); n++)
            s.append(String.format(Locale.ROOT, "\n00:%02d:%02d.000 --> 00:%02d:%02d.000\n[%s] %s %d\n",
                    n * SEG / 60, n * SEG % 60, (n * SEG + seconds(duration, n)) / 60, (n * SEG + seconds(duration, n)) % 60, lang, title, n + 1));
        return s.toString();
    }

    static int[] variant(int height) {
        for (int[] v : VARIANTS) if (v[1] == height) return v;
        return null;
    }

    static int segments(long duration) { return (int) Math.max(1, (duration + SEG - 1) / SEG); }

    static int seconds(long duration, int n) { return (int) Math.max(1, Math.min(SEG, duration - (long) n * SEG)); }

    static String media(long duration) {
        StringBuilder s = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEG
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int n = 0; n < segments(duration); n++) s.append("#EXTINF:").append(seconds(duration, n)).append(".000,\n").append(n).append(".ts\n");
        return s.append("#EXT-X-ENDLIST\n").toString();
    }

    /** Segment n (from 0) of a video of the given length, in the variant of the given size. */
    static byte[] segment(int w, int h, long duration, int n) {
        int wm = (w + 15) / 16, hm = (h + 15) / 16;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] cc = new int[3];
        psi(out, 0x0000, PAT, cc, 0);
        psi(out, 0x1000, PMT, cc, 1);
        for (int f = 0; f < seconds(duration, n) * FPS; f++) {
            long pts = 90_000L * ((long) n * SEG + 1) + f * 90_000L / FPS;
            ByteArrayOutputStream es = new ByteArrayOutputStream();
            nal(es, 0, 9, new Bits().u(3, f == 0 ? 0 : 1).trailing());
            if (f == 0) {
                Bits sps = new Bits().u(8, 66).u(8, 0xC0).u(8, 40).ue(0).ue(0).ue(2).ue(1).u(1, 0)
                        .ue(wm - 1).ue(hm - 1).u(1, 1).u(1, 1);
                int cropR = wm * 16 - w, cropB = hm * 16 - h;
                sps.u(1, cropR + cropB > 0 ? 1 : 0);
                if (cropR + cropB > 0) sps.ue(0).ue(cropR / 2).ue(0).ue(cropB / 2);
                nal(es, 3, 7, sps.u(1, 0).trailing());
                nal(es, 3, 8, new Bits().ue(0).ue(0).u(1, 0).u(1, 0).ue(0).ue(0).ue(0).u(1, 0).u(2, 0)
                        .se(0).se(0).se(0).u(1, 1).u(1, 0).u(1, 0).trailing());
                // IDR slice: I, frame_num 0, idr_pic_id, marking, qp delta 0, no deblocking
                Bits idr = new Bits().ue(0).ue(7).ue(0).u(4, 0).ue(n & 1).u(1, 0).u(1, 0).se(0).ue(1);
                // I_16x16_2_0_0 (DC prediction, no coded blocks), chroma DC, qp delta 0, empty luma DC block
                for (int i = 0; i < wm * hm; i++) idr.ue(3).ue(0).se(0).u(1, 1);
                nal(es, 3, 5, idr.trailing());
            } else {
                nal(es, 2, 1, new Bits().ue(0).ue(5).ue(0).u(4, f % 16).u(1, 0).u(1, 0).u(1, 0).se(0).ue(1)
                        .ue(wm * hm).trailing());
            }
            packets(out, pes(pts, es.toByteArray()), pts - 45_000, f == 0, cc);
        }
        return out.toByteArray();
    }

    private static void nal(ByteArrayOutputStream out, int refIdc, int type, byte[] rbsp) {
        out.writeBytes(new byte[]{0, 0, 0, 1, (byte) (refIdc << 5 | type)});
        int zeros = 0;
        for (byte b : rbsp) {
            if (zeros >= 2 && (b & 0xFF) <= 3) { out.write(3); zeros = 0; }
            out.write(b);
            zeros = b == 0 ? zeros + 1 : 0;
        }
    }

    private static byte[] pes(long pts, byte[] es) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        int len = es.length + 8 > 0xFFFF ? 0 : es.length + 8;
        o.writeBytes(new byte[]{0, 0, 1, (byte) 0xE0, (byte) (len >> 8), (byte) len, (byte) 0x80, (byte) 0x80, 5,
                (byte) (0x21 | (pts >> 29 & 0x0E)), (byte) (pts >> 22), (byte) (pts >> 14 | 1), (byte) (pts >> 7), (byte) (pts << 1 | 1)});
        o.writeBytes(es);
        return o.toByteArray();
    }

    /** Video PES into 188-byte packets on PID 0x100; the first carries the PCR (and the key-frame flag). */
    private static void packets(ByteArrayOutputStream out, byte[] data, long pcr, boolean key, int[] cc) {
        for (int off = 0; off < data.length; ) {
            boolean first = off == 0;
            int afBody = first ? 7 : 0;
            int n = Math.min(184 - (afBody > 0 ? 1 + afBody : 0), data.length - off);
            int af = 184 - n;
            byte[] p = new byte[188];
            p[0] = 0x47; p[1] = (byte) ((first ? 0x40 : 0) | 0x01); p[2] = 0x00;
            p[3] = (byte) ((af > 0 ? 0x30 : 0x10) | (cc[2]++ & 0x0F));
            if (af > 0) {
                p[4] = (byte) (af - 1);
                if (af > 1) {
                    java.util.Arrays.fill(p, 6, 4 + af, (byte) 0xFF);
                    p[5] = (byte) (first ? (key ? 0x50 : 0x10) : 0);
                    if (first) {
                        p[6] = (byte) (pcr >> 25); p[7] = (byte) (pcr >> 17); p[8] = (byte) (pcr >> 9);
                        p[9] = (byte) (pcr >> 1); p[10] = (byte) ((pcr & 1) << 7 | 0x7E); p[11] = 0;
                    }
                }
            }
            System.arraycopy(data, off, p, 4 + af, n);
            out.writeBytes(p);
            off += n;
        }
    }

    private static void psi(ByteArrayOutputStream out, int pid, byte[] section, int[] cc, int i) {
        byte[] p = new byte[188];
        java.util.Arrays.fill(p, (byte) 0xFF);
        p[0] = 0x47; p[1] = (byte) (0x40 | pid >> 8); p[2] = (byte) pid; p[3] = (byte) (0x10 | (cc[i]++ & 0x0F)); p[4] = 0;
        System.arraycopy(section, 0, p, 5, section.length);
        out.writeBytes(p);
    }

    /** A PSI section: table id, id, version 0, section 0 of 0, the body, then CRC-32/MPEG-2. */
    private static byte[] section(int table, int id, byte[] body) {
        int len = 5 + body.length + 4;
        byte[] s = new byte[3 + len];
        s[0] = (byte) table; s[1] = (byte) (0xB0 | len >> 8); s[2] = (byte) len;
        s[3] = (byte) (id >> 8); s[4] = (byte) id; s[5] = (byte) 0xC1; s[6] = 0; s[7] = 0;
        System.arraycopy(body, 0, s, 8, body.length);
        int crc = -1;
        for (int i = 0; i < s.length - 4; i++) {
            crc ^= (s[i] & 0xFF) << 24;
            for (int k = 0; k < 8; k++) crc = crc < 0 ? crc << 1 ^ 0x04C11DB7 : crc << 1;
        }
        for (int k = 0; k < 4; k++) s[s.length - 4 + k] = (byte) (crc >>> 24 - 8 * k);
        return s;
    }

    /** An RBSP bit writer with Exp-Golomb codes. */
    private static final class Bits {
        private final ByteArrayOutputStream o = new ByteArrayOutputStream();
        private int cur, n;

        Bits u(int bits, long v) {
            for (int i = bits - 1; i >= 0; i--) {
                cur = cur << 1 | (int) (v >> i & 1);
                if (++n == 8) { o.write(cur); cur = 0; n = 0; }
            }
            return this;
        }

        Bits ue(int v) {
            int len = 32 - Integer.numberOfLeadingZeros(v + 1);
            return u(len - 1, 0).u(len, v + 1);
        }

        Bits se(int v) { return ue(v <= 0 ? -2 * v : 2 * v - 1); }

        byte[] trailing() {
            u(1, 1);
            while (n != 0) u(1, 0);
            return o.toByteArray();
        }
    }
}
