package text;

/** Another name of the hidden-string decoder: see codec.StringDecoder. */
public class StringTable extends codec.StringDecoder {
}
