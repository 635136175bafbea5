package unnamed;

/** The exception wrapper under the name some files call it by. */
public class ErrorWrapper extends ExceptionWrapper {
}
