import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Copies a Kotlin compiler plugin jar built for kotlin-compiler-embeddable (IntelliJ classes shaded under
 * org/jetbrains/kotlin/com/intellij) into one for the plain kotlin-compiler that kotlin-maven-plugin runs:
 * every class file's constant-pool strings name com/intellij again. The synthetic-views plugin (1.9.x) reports
 * itself as removed with an ERROR on start; its Companion class gets WARNING there, so the compile goes on.
 * Usage: java RelocateIntellij.java IN OUT
 */
public class RelocateIntellij {
    static final String FROM = "org/jetbrains/kotlin/com/intellij/", TO = "com/intellij/";

    public static void main(String[] args) throws IOException {
        Path out = Paths.get(args[1]);
        Files.createDirectories(out.toAbsolutePath().getParent());
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(out.toFile()))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                zip.putNextEntry(new ZipEntry(e.getName()));
                zip.write(e.getName().endsWith(".class") ? relocate(data, e.getName().endsWith("AndroidComponentRegistrar$Companion.class")) : data);
                zip.closeEntry();
            }
        }
    }

    static byte[] relocate(byte[] cls, boolean warnOnly) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(cls.length);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());        // magic
        out.writeInt(in.readInt());        // minor, major version
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    String utf = in.readUTF().replace(FROM, TO);
                    out.writeUTF(warnOnly && utf.equals("ERROR") ? "WARNING" : utf);
                    break;
                }
                case 7: case 8: case 16: case 19: case 20: copy(in, out, 2); break;
                case 15: copy(in, out, 3); break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: copy(in, out, 4); break;
                case 5: case 6: copy(in, out, 8); i++; break;
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        out.write(in.readAllBytes());
        return buf.toByteArray();
    }

    static void copy(DataInputStream in, DataOutputStream out, int n) throws IOException {
        byte[] b = new byte[n];
        in.readFully(b);
        out.write(b);
    }
}
