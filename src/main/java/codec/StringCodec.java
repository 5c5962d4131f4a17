package codec;

/** Another name of the hidden-string decoder: see codec.StringDecoder. */
public class StringCodec extends codec.StringDecoder {
}
