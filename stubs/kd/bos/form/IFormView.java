package kd.bos.form;

/** Stand-in for the platform's form view, which the caller hands in. */
public interface IFormView {

    void showForm(FormShowParameter parameter);
}
