/*
 * Runs the ValidateWith rules declared on a record class. For each rule whose group matches, it
 * has the Spring bean factory build a fresh validator and collects that validator's failures.
 * assertValid turns any failures into a ValidationException. publishFailures folds a failure list
 * into a per-field message map on the request. The bean factory must be injected through
 * setBeanFactory before validate runs.
 */
package org.miritix.validation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletRequest;

import org.miritix.Dtobase;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;

/**
 * Creates each validator through the Spring context, so validators with @Autowired constructors
 * and plain ones with @Autowired setters both get what they need.
 */
public class Validator implements IValidator, BeanFactoryAware {

    private AutowireCapableBeanFactory beanFactory;

    @Override
    public void setBeanFactory(BeanFactory beanFactory) {
        // The cast lets createBean below build and autowire validator classes that are not
        // declared as beans.
        this.beanFactory = (AutowireCapableBeanFactory) beanFactory;
    }

    @Override
    public void assertValid(Object item, Class<?> type, Class<?> group) {
        // A null state is passed, so validators called through assertValid get no extra context.
        List<Failure> failures = validate(item, type, group, null);
        if (!failures.isEmpty()) {
            throw new ValidationException(failures);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<Failure> validate(Object item, Class<?> type, Class<?> group, Object state) {
        List<Failure> failures = new ArrayList<Failure>();
        for (ValidateWith rule : rules(type)) {
            // Groups compare by class identity, so a rule declared for any other class, even a
            // related one, does not run.
            if (rule.group() == group) {
                // Every matching rule gets a new validator instance on every call; nothing is
                // cached between calls.
                TypeConstraintValidatorBase<Dtobase> validator = beanFactory.createBean(rule.type());
                failures.addAll(validator.collectFailures((Dtobase) item, state));
            }
        }
        return failures;
    }

    private static ValidateWith[] rules(Class<?> type) {
        // The repeated annotation is read first; if a class carries both a List and a single
        // ValidateWith, the single one is ignored.
        ValidateWith.List list = type.getAnnotation(ValidateWith.List.class);
        if (list != null) {
            return list.value();
        }
        ValidateWith single = type.getAnnotation(ValidateWith.class);
        return single == null ? new ValidateWith[0] : new ValidateWith[] { single };
    }

    @Override
    public void publishFailures(List<Failure> failures, ServletRequest request) {
        Map<String, String> messages = new LinkedHashMap<String, String>();
        for (Failure failure : failures) {
            String before = messages.get(failure.getField());
            // Several messages for one field are joined with ", " in failure order, e.g. name
            // becomes "is wrong length, must be valid email".
            messages.put(failure.getField(), before == null ? failure.getMessage() : before + ", " + failure.getMessage());
        }
        request.setAttribute("failures", messages);
    }

}
