package shared;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charset text is encoded with into streams. */
public final class StreamEncoding {
  public static final Charset charset = StandardCharsets.UTF_8;
}
