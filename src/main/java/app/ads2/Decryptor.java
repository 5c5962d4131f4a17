package app.ads2;

/** Another name of the hidden-string decoder: see codec.StringDecoder. */
public class Decryptor extends codec.StringDecoder {
}
